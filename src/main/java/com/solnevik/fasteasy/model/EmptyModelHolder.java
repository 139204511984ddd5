/*
 * Final class with no fields or methods, so instances carry nothing but their type.
 */
package com.solnevik.fasteasy.model;

public final class EmptyModelHolder {
}

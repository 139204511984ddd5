/*
 * Carries the string-to-string map type so fastjson can deserialize into it.
 */
package com.solnevik.fasteasy.web

import com.alibaba.fastjson.TypeReference

class StringMapTypeReference : TypeReference<MutableMap<String, String>>()

package com.solnevik.fasteasy.model.mine

/**
 * The settings row at the end of the Mine tab.
 */
class MineSettingData : MineBaseImpl() {
    override var itemType = SETTING
}

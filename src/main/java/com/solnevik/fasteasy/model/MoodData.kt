package com.solnevik.fasteasy.model

//心情数据
data class MoodData(
    val img:Int,
    var selected:Boolean,//是否选中
    val moodStr:String
)

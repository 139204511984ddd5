package com.solnevik.fasteasy.model.req

class FastOrEatReq(
) {
    /**
     * This is_force is an Int, while EditFastingReq sends it as the String "0".
     */
    var is_force = 0
    var start_time = ""     //   开始时间
    var finish_time = "" //  结束时间
    var weight_kg = ""      //   当前体重kg
    var mood = "" // 心情
    var weight_lb = ""//   当前体重lb
}

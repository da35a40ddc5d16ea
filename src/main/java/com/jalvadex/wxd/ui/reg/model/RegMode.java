package com.jalvadex.wxd.ui.reg.model;

public enum RegMode {
    //重置密码
    Reset,
    //注册
    Reg,
}

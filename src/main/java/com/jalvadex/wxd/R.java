package com.jalvadex.wxd;

public final class R
{
}

package com.jalvadex.base;

public final class R {
}

// Part of the stand-in for the shop's API server: a refused request, sent back as the error envelope.
package com.jalvadex.stub.server;

final class ApiError extends Exception {
    /** 登录态失效 (the app signs in again) */
    static final int SESSION = 1;
    /** 参数错误 */
    static final int BAD_INPUT = 100;
    /** 操作不允许 (wrong password, unknown id, ...) */
    static final int REFUSED = 101;

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    static ApiError badInput(String what) {
        return new ApiError(BAD_INPUT, "参数错误：" + what);
    }

    static ApiError notFound(String what) {
        return new ApiError(REFUSED, what + "不存在");
    }
}

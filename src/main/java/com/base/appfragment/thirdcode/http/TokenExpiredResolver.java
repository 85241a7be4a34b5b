/*
 * Hook that NetConfig.resolveTokenExpired calls after RetrofitUtils.destroyClient.
 */
package com.base.appfragment.thirdcode.http;

public interface TokenExpiredResolver {
    void resolve();
}

/*
 * Runnable that UpdateChecker runs on a new thread. It posts the check parameters to baseUrl plus
 * updatePath and sends the result to UpdateChecker's handler.
 */
package com.bj58.quicktohire.update;

import com.bj58.quicktohire.config.AppConfig;

import java.util.List;

final class UpdateRequestTask implements Runnable {
    final List params;

    UpdateRequestTask(List params) {
        this.params = params;
    }

    @Override
    public void run() {
        HttpPoster.post(UpdateChecker.handler, AppConfig.baseUrl + AppConfig.updatePath, this.params);
    }
}

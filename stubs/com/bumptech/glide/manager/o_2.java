// Stand-in for Glide's connectivity check task, run on the monitor's executor.
package com.bumptech.glide.manager;

public class o_2 implements Runnable {
    public final p monitor;
    public final int type;

    public o_2(p monitor, int type) {
        this.monitor = monitor;
        this.type = type;
    }

    @Override
    public void run() {
        monitor.checkConnectivity();
    }
}

package com.valdano.android.player;

/**
 * Starts a new player task when run.
 */
class CvpPlayerClosure19 implements Runnable {
    final CvpPlayer player;

    CvpPlayerClosure19(CvpPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Each run creates and executes a new PlayerTask on the given player.
        this.player.new PlayerTask().execute(new Void[0]);
    }
}

/*
 * Runs a TallyRequest for this tally on a new thread named UpayTally.
 */
package com.galriria.sms.tally;

/**
 * Sends the tally report off the main thread.
 */
public class UpayTally {
    public void start() {
        new Thread(new TallyRequest(this), "UpayTally").start();
    }
}

/*
 * Checked exception with no added members, named in openRecordStore's throws clause.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

public class RecordStoreNotFoundException extends Exception {

}

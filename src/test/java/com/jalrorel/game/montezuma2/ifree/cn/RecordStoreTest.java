/*
 * Robolectric tests of RecordStore in the app's files directory. Records get ids from 1 in order
 * and are read back after the activity is rebuilt. setRecord replaces only existing ids, and
 * deleteRecordStore removes every file of a store.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {
    private ActivityController<Application> app;

    @Before
    public void start() {
        // Building the activity sets AppCtrl.context, which the store and files() use.
        app = Robolectric.buildActivity(Application.class).setup();
    }

    private File[] files() {
        return AppCtrl.context.getFilesDir().listFiles();
    }

    @Test
    public void recordsOutliveTheApp() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("save", true);
        assertEquals(1, rs.addRecord(new byte[] {1, 2, 3}, 0, 3));
        // Only bytes 1 and 2 of the array are stored, so record 2 is {4, 5}.
        assertEquals(2, rs.addRecord(new byte[] {9, 4, 5, 9}, 1, 2));
        // The records are read back below after this activity is destroyed and a new one built.
        app.pause().stop().destroy();

        Robolectric.buildActivity(Application.class).setup();
        rs = RecordStore.openRecordStore("save", false);
        assertEquals(2, rs.getNumRecords());
        assertArrayEquals(new byte[] {1, 2, 3}, rs.getRecord(1));
        assertArrayEquals(new byte[] {4, 5}, rs.getRecord(2));
    }

    @Test
    public void storesOpenOnNewerTargets() throws Exception {
        // Raises the app's target to 24 before opening, to check the store still opens and writes.
        AppCtrl.context.getApplicationInfo().targetSdkVersion = 24;
        RecordStore rs = RecordStore.openRecordStore("save", true);
        assertNotNull(rs);
        rs.addRecord(new byte[] {1}, 0, 1);
        rs.setRecord(1, new byte[] {2}, 0, 1);
        assertArrayEquals(new byte[] {2}, rs.getRecord(1));
    }

    @Test
    public void setRecordReplacesOnlyKnownIds() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("save", true);
        rs.addRecord(new byte[] {1}, 0, 1);
        rs.setRecord(1, new byte[] {0, 7, 8}, 1, 2);
        // Id 2 doesn't exist, so this is ignored and writes no save_2 file.
        rs.setRecord(2, new byte[] {6}, 0, 1);
        assertArrayEquals(new byte[] {7, 8}, rs.getRecord(1));
        assertEquals(1, rs.getNumRecords());
        assertFalse(new File(AppCtrl.context.getFilesDir(), "save_2.datrms").exists());
    }

    @Test
    public void openWithoutCreateWritesNothingAndDeleteRemovesEveryFile() throws Exception {
        assertEquals(0, RecordStore.openRecordStore("save", false).getNumRecords());
        // Opening without create leaves the directory empty.
        assertEquals(0, files().length);

        RecordStore rs = RecordStore.openRecordStore("save", true);
        rs.addRecord(new byte[] {1}, 0, 1);
        rs.addRecord(new byte[] {2}, 0, 1);
        // Two records give three files: one per record and one more for the store.
        assertEquals(3, files().length);
        RecordStore.deleteRecordStore("save");
        assertEquals("[]", Arrays.toString(files()));
        // After the delete, the store reopens empty.
        assertEquals(0, RecordStore.openRecordStore("save", true).getNumRecords());
    }
}

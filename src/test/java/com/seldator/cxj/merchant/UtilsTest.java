/*
 * Checks three helpers under Robolectric: the Oumi frame parser given two frames joined in one
 * buffer, photo scaling given a file that holds no image, and enabling notification on a
 * characteristic that has no descriptor. The oumiFrame helper builds frames in the layout the
 * parser reads and fills in the checksum with ChecksumUtil. The parser test gathers results
 * through the query callback. The other two tests pass only if no exception escapes.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.seldator.ble.merchant.utils.BleDeviceInfo;
import com.seldator.ble.merchant.utils.ChecksumUtil;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.OumiBleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The Bluetooth and photo helpers of the utils package, on the inputs their screens hand them.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** An Oumi lock frame as the lock sends it, with key 0: fe, 50, param, cmd, len, data, check. */
    private static byte[] oumiFrame(int cmd, byte... data) {
        // Seven fixed bytes (five header bytes plus two checksum bytes) wrap the data. One data
        // byte gives an 8-byte frame with the data at index 5 and the checksum at 6 and 7. Byte 2
        // is left 0.
        byte[] frame = new byte[7 + data.length];
        frame[0] = (byte) 0xfe;
        frame[1] = 50;
        frame[3] = (byte) cmd;
        frame[4] = (byte) data.length;
        System.arraycopy(data, 0, frame, 5, data.length);
        // The checksum covers every byte before it, and only the first two bytes of the result are
        // written.
        byte[] check = ChecksumUtil.checksumBytes(frame, 5 + data.length);
        frame[5 + data.length] = check[0];
        frame[6 + data.length] = check[1];
        return frame;
    }

    @Test
    public void oumiFramesArrivingInOneNotificationAreAllHandled() {
        List<byte[]> results = new ArrayList<>();
        // Nulls and empty strings are passed because only parseFrames and the listener are used.
        OumiBleManager oumi = new OumiBleManager(null, null, null, "", "");
        oumi.setListener(new OumiBleManager.OumiBleCallback() {
            @Override public void onQueryResult(byte[] param) { results.add(param); }
            @Override public void onStatus33(byte[] param) { }
            @Override public void onDeviceId(byte[] param) { }
            @Override public void onStatus34(byte[] param) { }
        });
        byte[] first = oumiFrame(49, (byte) 1);
        byte[] second = oumiFrame(49, (byte) 2);
        byte[] both = new byte[first.length + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        // Both 8-byte frames arrive in one 16-byte call, so the parser must step past the first
        // frame to reach the second.
        oumi.parseFrames(both);
        assertEquals(2, results.size());
        // Index 1 holding data 2 shows that the frames are handled in arrival order.
        assertArrayEquals(new byte[]{2}, results.get(1));
    }

    @Test
    public void aPickedFileThatIsNoImageIsSkippedNotCrashed() throws Exception {
        // Robolectric's BitmapFactory is told to refuse undecodable bytes, so the helper meets a
        // real decode failure.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Context context = RuntimeEnvironment.getApplication();
        File notAnImage = new File(context.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not an image".getBytes());
        }
        assertNull(ImageUtils.scaleAndSaveToPictures(context, notAnImage.getPath(), 3000));
    }

    @Test
    public void aLockWhoseNotifyCharacteristicHasNoDescriptorDoesNotCrash() {
        Context context = RuntimeEnvironment.getApplication();
        BleDeviceInfo ble = new BleDeviceInfo(context, BluetoothAdapter.getDefaultAdapter(), "C1:A2:B3:00:01:09", "8", "3");
        ble.connectToAddress("C1:A2:B3:00:01:09");
        // The private gatt field, set by connectToAddress, is read by reflection.
        BluetoothGatt gatt = ReflectionHelpers.getField(ble, "gatt");
        // No descriptor is added, so the lookup for a client configuration descriptor finds
        // nothing.
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // Lets the shadow GATT accept notification for this characteristic.
        shadowOf(gatt).allowCharacteristicNotification(notify);
        ble.enableNotification(notify);
    }
}

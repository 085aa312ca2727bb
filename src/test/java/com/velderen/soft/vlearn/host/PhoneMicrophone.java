package com.velderen.soft.vlearn.host;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's microphone (android.media.MediaRecorder, on Robolectric's, which writes nothing): the room is quiet, so
 * a recording is silence, written when it stops to the output file as AMR-NB (its header and a no-data frame for
 * each 20 ms recorded). Installed by robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class PhoneMicrophone extends ShadowMediaRecorder {

    private static final byte[] AMR_HEADER = "#!AMR\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    private static final int NO_DATA_FRAME = 0x7C;

    private long mStarted;

    @Override
    @Implementation
    protected void start() {
        super.start();
        mStarted = System.currentTimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) {
            return;
        }
        byte[] frames = new byte[(int) ((System.currentTimeMillis() - mStarted) / 20)];
        java.util.Arrays.fill(frames, (byte) NO_DATA_FRAME);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(AMR_HEADER);
            out.write(frames);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for com.cundong.utils.PatchUtils (native bspatch through JNI), which is not served.
 * It hands on to the Java bspatch of io.sigpipe:jbsdiff (Maven Central), which reads the same
 * bsdiff 4 patch format.
 */
package com.cundong.utils;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import io.sigpipe.jbsdiff.Patch;

public class PatchUtils {

    /**
     * Writes newApkPath from oldApkPath and the patch at patchPath; 0 on success, -1 on failure.
     */
    public static int patch(String oldApkPath, String patchPath, String newApkPath) {
        try {
            byte[] oldBytes = Files.readAllBytes(Paths.get(oldApkPath));
            byte[] patchBytes = Files.readAllBytes(Paths.get(patchPath));
            try (OutputStream out = new FileOutputStream(newApkPath)) {
                Patch.patch(oldBytes, patchBytes, out);
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}

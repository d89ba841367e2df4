/*
 * Stand-in for the NexPlayer SDK class NexSystemInfo (renamed NexPlayer 6.x engine): reports the
 * CPU family the native codecs would be chosen for, read from the ABI and /proc/cpuinfo.
 */
package com.lanlaza.nexplayerengine;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class NexSystemInfo {

    public static final int NEX_SUPPORT_CPU_ARMV5 = 0x5;
    public static final int NEX_SUPPORT_CPU_ARMV6 = 0x6;
    public static final int NEX_SUPPORT_CPU_ARMV7 = 0x7;
    public static final int NEX_SUPPORT_CPU_ARM64 = 0x8;
    public static final int NEX_SUPPORT_CPU_X86 = 0x9;
    public static final int NEX_SUPPORT_CPU_X86_64 = 0xA;

    private static int cpuInfo = -1;

    public static synchronized int getCPUInfo() {
        if (cpuInfo != -1) {
            return cpuInfo;
        }
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
        if (abi == null || abi.length() == 0) {
            abi = System.getProperty("os.arch", "");
        }
        if (abi.startsWith("arm64") || abi.equals("aarch64")) {
            cpuInfo = NEX_SUPPORT_CPU_ARM64;
        } else if (abi.startsWith("x86_64") || abi.equals("amd64")) {
            cpuInfo = NEX_SUPPORT_CPU_X86_64;
        } else if (abi.startsWith("x86") || abi.matches("i[3-6]86")) {
            cpuInfo = NEX_SUPPORT_CPU_X86;
        } else {
            cpuInfo = armVersionFromCpuInfo();
        }
        return cpuInfo;
    }

    private static int armVersionFromCpuInfo() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("CPU architecture")) {
                    String value = line.substring(line.indexOf(':') + 1).trim();
                    if (value.startsWith("8")) {
                        return NEX_SUPPORT_CPU_ARM64;
                    } else if (value.startsWith("7")) {
                        return NEX_SUPPORT_CPU_ARMV7;
                    } else if (value.startsWith("6")) {
                        return NEX_SUPPORT_CPU_ARMV6;
                    }
                    return NEX_SUPPORT_CPU_ARMV5;
                }
            }
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return NEX_SUPPORT_CPU_ARMV7;
    }
}

/*
 * Tells which process the code runs in by comparing the current process name with the package name
 * or with fixed push and Xiaomi markers. The name comes from Application.getProcessName on API 28
 * and up, otherwise from /proc/<pid>/cmdline, and is cached once found.
 */
package com.app.dream11.chat;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProcessUtils {
  public static final ProcessUtils INSTANCE = new ProcessUtils();
  private static String currentProcessFullNameInternal;
  private static final String D11_PUSH_PROCESS = "D11PushProcess";
  private static final String XIAOMI_PROCESS = "pushservice";

  private ProcessUtils() {
  }

  /**
   * Case-sensitive substring match, so a name such as "pkg:D11PushProcess" counts. An unknown name
   * gives false here but true in isMainProcess.
   */
  public static final boolean isPushProcess() {
    CharSequence processFullName = getCurrentProcessFullName();
    return processFullName != null
        ? StringsKt.contains(processFullName, D11_PUSH_PROCESS, false)
        : false;
  }

  public static final boolean isXIAOMIProcess() {
    CharSequence processFullName = getCurrentProcessFullName();
    return processFullName != null
        ? StringsKt.contains(processFullName, XIAOMI_PROCESS, false)
        : false;
  }

  public static final boolean isMainProcess(String packageName) {
    String processFullName = getCurrentProcessFullName();
    return processFullName != null ? Intrinsics.areEqual(processFullName, packageName) : true;
  }

  public static void getCurrentProcessFullName$annotations() {
  }

  public static final String getCurrentProcessFullName() {
    // A null lookup is not cached, so each call retries until a name is found; the cache is not
    // synchronized, so concurrent first calls may each do the lookup.
    if (currentProcessFullNameInternal == null) {
      currentProcessFullNameInternal = INSTANCE.getProcessName();
    }

    return currentProcessFullNameInternal;
  }

  private static void getCurrentProcessFullNameInternal$annotations() {
  }

  public final String getProcessName() {
    if (Build.VERSION.SDK_INT >= 28) {
      return Application.getProcessName();
    } else {
      int pid = android.os.Process.myPid();
      if (pid <= 0) {
        return null;
      } else {
        String processName;
        try {
          // Disk reads are allowed only while the file is opened, and the previous policy is
          // restored even if opening throws.
          StrictMode.ThreadPolicy defaultPolicy = StrictMode.allowThreadDiskReads();
          BufferedReader bufferedReader;

          try {
            bufferedReader = new BufferedReader(new FileReader((new StringBuilder()).append("/proc/").append(pid).append("/cmdline").toString()));
          } finally {
            StrictMode.setThreadPolicy(defaultPolicy);
          }

          String line = bufferedReader.readLine();
          // Trim characters up to and including the space from both ends
          int end = line.length() - 1;
          int start = 0;
          boolean startFound = false;
          while (start <= end) {
            // Tests the start character until a non-blank one is found, then walks back from the
            // end. NUL padding counts as blank, so "\0ab\0" trims to "ab", and an all-blank line
            // leaves start at end+1, giving an empty name.
            boolean isBlank = line.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
              if (!isBlank) {
                startFound = true;
              } else {
                start++;
              }
            } else {
              if (!isBlank) {
                break;
              }
              end--;
            }
          }
          String name = line.subSequence(start, end + 1).toString();

          try {
            bufferedReader.close();
          } catch (Throwable e) {
            // a failure while closing does not affect the result
          }

          processName = name;
        } catch (Throwable e) {
          processName = null;
        }

        return processName;
      }
    }
  }
}

/*
 * Builds plain threads whose task first sets the thread's own Android priority to the given value.
 */
package com.ralrivo.zl.framwork.core

import android.os.Process
import java.util.concurrent.ThreadFactory

class PriorityThreadFactory(private val mThreadPriority: Int) :
    ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val wrapperRunnable = Runnable {
            try {
                // setThreadPriority with one argument acts on the calling thread, so it must run
                // here, inside the new thread.
                Process.setThreadPriority(mThreadPriority)
            } catch (t: Throwable) {
                // 设置优先级失败时忽略，继续执行任务
            }
            runnable.run()
        }
        return Thread(wrapperRunnable)
    }

}

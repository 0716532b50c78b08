package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs n() on a worker thread through the FutureTask O and hands its result to onPostExecute on
 * the main thread via y.
 */
public abstract class c<Params, Progress, Result> {

    static final class a_2<Data> {
        final c T;
        final Data[] U;

        a_2(c task, Data... data) {
            this.T = task;
            this.U = data;
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread posts;
     * messages other than what == 1 are ignored.
     */
    Handler y = new Handler(Looper
            .getMainLooper()) {

        @SuppressWarnings("unchecked")
        @Override
        public final void handleMessage(Message msg) {
            a_2 result = (a_2) msg.obj;
            if (msg.what == 1) {
                result.T.onPostExecute(result.U[0]);
                // Set only after onPostExecute returns, so X means the callback has finished.
                result.T.M = b.X;

                msg.obj = null;
            }
        }
    };

    /**
     * Task state, one of the constants in {@link b}. Starts at {@link b#V} and
     * becomes {@link b#X} once {@link #onPostExecute(Object)} has run.
     */
    volatile int M = b.V;

    final d<Params, Result> N;

    int P = 5;

    final FutureTask<Result> O;

    Params[] Q;

    public c() {
        N = new d<Params, Result>() {

            public Result call() {
                // Applies P to the thread running call(), before n() starts.
                android.os.Process.setThreadPriority(P);
                return n();
            }
        };

        O = new FutureTask<Result>(N);
    }

    /**
     * Work run by {@link #N} on the worker thread at the priority in {@link #P}.
     */
    protected abstract Result n();

    /**
     * Runs on the main thread with the result posted to {@link #y}.
     */
    protected void onPostExecute(Result result) {

    }

    public final static class b {
        public final static int V = 1;
        public final static int W = 1 << 1;
        public final static int X = 3;

        private static final int[] Y = { V, W, X };

        public static int[] o() {
            // Returns a copy, so callers cannot change Y.
            return (int[]) (Y.clone());
        }

        protected b() {
        }
    }

    static abstract class d<Params, Result> implements Callable<Result> {
        int priority = 10;

        Params[] Z;
    }

    abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        public c_2(d<Params, Result> callable) {
            super(callable);

            // Copied once here; later changes to the callable's priority do not reach this task.
            this.priority = callable.priority;
        }
    }
}

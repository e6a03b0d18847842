/*
 * A one-shot completion latch: a worker calls setFinish or onStart, and waitFor blocks until then
 * or until an optional timeout.
 */
package com.garroto.media.util;

public class SyncOperation implements OnStart {
	private volatile boolean bFinish;
	private int mWaitTime = -1;
	private int mResult = -1;// 操作完成的结果
	private boolean mCanInterrupt = false;

	public SyncOperation() {
	}

	public void setFinish() {
		bFinish = true;
		synchronized (this) {
			notify();
		}
	}

	public void setWaitTime(int time) {
		// Clamped to at least 100 ms; waitFor counts whole 100 ms slices, so 250 waits about 200
		// ms.
		time = Math.max(time, 100);
		mWaitTime = time;
	}

	public boolean waitFor() {
		synchronized (this) {
			if (mWaitTime == -1) {
				while (!bFinish) {
					try {
						wait(100);
					} catch (InterruptedException e) {
						// An interrupt ends the wait only when mCanInterrupt is set; otherwise it
						// is logged and waiting goes on.
						if (mCanInterrupt) {
							break;
						} else {
							e.printStackTrace();
						}
					}
				}
			} else {
				int time = 0;
				while (!bFinish) {
					if (time >= (mWaitTime / 100)) {
						break;
					}

					try {
						wait(100);
						time++;
					} catch (InterruptedException e) {
						if (mCanInterrupt) {
							break;
						} else {
							e.printStackTrace();
						}
					}
				}

			}

		}

		return bFinish;
	}

	public int getResult() {
		return mResult;
	}

	public void setResult(int result) {
		mResult = result;
	}

	public boolean isCanInterrupt() {
		return mCanInterrupt;
	}

	public void setCanInterrupt(boolean mCanInterrupt) {
		this.mCanInterrupt = mCanInterrupt;
	}

	@Override
	public void onStart(Object args) {
		setFinish();
	}

};

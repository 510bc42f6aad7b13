package alnedor.shopping;

/**
 * Callback that reports how far a long job has come: step progress of total.
 */
public interface ProgressListener {
	public void onProgress(int progress, int total);
}

package alnedor.shopping;

class DemoProgressListener implements PositionPairListener {
	final DemoDataTask task;

	DemoProgressListener(DemoDataTask task) {
		this.task = task;
	}

	@Override
	public void onPairSelected(int progress, int total) {
		// Forwards catalog progress to the task, which publishes it to the UI.
		task.reportProgress(progress, total);
	}
}

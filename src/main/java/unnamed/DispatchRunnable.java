package unnamed;

/** A Runnable whose work is picked by kind, run on a handler or an executor. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                // Refreshes the VPN notification with the traffic so far, once a second while
                // connected and while the service is there.
                VpnNotificationController controller = (VpnNotificationController) target;
                TrafficSnapshot traffic = controller.computeTrafficSpeed();
                controller.lastTraffic = traffic;
                boolean posted = controller.updateNotification(controller.contentTitle, controller.contentText, controller.connectionState, traffic);
                if (posted && controller.connectionState == ConnectionState.Connected) {
                    controller.handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 2: {
                // An upload worker of a ResponseReader: sends queued chunks until the stream is
                // closed and drained or has failed. Each chunk gets up to maxRetries tries, waiting
                // retryDelayMs longer after each; the first failure that stays is the stream's.
                ResponseReader upload = (ResponseReader) target;
                while (true) {
                    UploadChunk chunk;
                    upload.lock.lock();
                    try {
                        while (upload.queue.isEmpty() && !upload.closed && upload.failure == null) {
                            upload.notFull.await();
                        }
                        if (upload.failure != null || upload.queue.isEmpty()) {
                            return;
                        }
                        chunk = upload.queue.pollFirst();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    } finally {
                        upload.lock.unlock();
                    }
                    Throwable error = null;
                    for (int attempt = 0; attempt < upload.maxRetries; attempt++) {
                        try {
                            upload.client.requestChunk(HttpSession.UPLOAD, chunk.index, chunk.data);
                            error = null;
                            break;
                        } catch (Throwable e) {
                            error = e;
                            if (e instanceof CancelledException || upload.isFailed()) {
                                break;
                            }
                            try {
                                Thread.sleep((attempt + 1) * upload.retryDelayMs);
                            } catch (InterruptedException stop) {
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }
                    if (error != null) {
                        if (upload.fail(error) && upload.sink != null) {
                            upload.sink.invoke(error);
                        }
                        return;
                    }
                    upload.lock.lock();
                    try {
                        upload.pendingChunks--;
                        upload.notFull.signalAll();
                    } finally {
                        upload.lock.unlock();
                    }
                }
            }
            case 21:
                // Writes Crashlytics' user id if it changed since the last write.
                ((AppMeasurementChannelController) target).persist();
                return;
            default:
                throw new IllegalStateException("No work for kind " + kind);
        }
    }
}

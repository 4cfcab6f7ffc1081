package workerutil;

public final class WorkerCompanion {
}

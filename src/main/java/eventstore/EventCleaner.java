package eventstore;

public interface EventCleaner {
}

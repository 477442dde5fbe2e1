package unnamed;

public interface RecordStore extends Trackable {
}

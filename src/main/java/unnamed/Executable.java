package unnamed;

public interface Executable{
	void execute();
}

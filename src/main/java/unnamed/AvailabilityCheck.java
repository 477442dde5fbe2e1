package unnamed;

public interface AvailabilityCheck extends ResourceHolder{
    boolean isAvailable();
}

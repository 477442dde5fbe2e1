package unnamed;

public interface AdStateCallback extends AnnotationOwner, BaseElement {
}

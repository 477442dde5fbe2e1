package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 表示包含注解的元素接口。
 */
public interface AnnotationOwner extends AdSource {

    /**
     * 检查是否存在注解。
     */
    boolean hasAnnotations();

    /**
     * 查找指定名称的注解
     *
     * @param annotationClass 注解名称
     * @return 匹配的注解，若不存在则返回null
     */
    @Nullable
    AnnotationEntry findAnnotation(@NotNull QualifiedName annotationClass);

    /**
     * 获取所有注解。
     */
    @NotNull
    Collection<AnnotationEntry> getAnnotations();
}

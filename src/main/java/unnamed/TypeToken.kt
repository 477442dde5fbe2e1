package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * 类型令牌：表示类型的抽象基类
 *
 */
abstract class TypeToken : BidCallbackBase {

  abstract fun getJavaType(): Type

  override fun hashCode(): Int = getJavaType().hashCode()

  // Java 类型相同的两个令牌相等
  override fun equals(other: Any?): Boolean {
    if (other !is TypeToken) return false
    return getJavaType() == other.getJavaType()
  }

  override fun toString(): String {
    val type = getJavaType()
    return "${javaClass.name}: $type"
  }

  companion object Factory {

    fun create(type: Type): TypeToken {
      if (type is Class<*> && type.isPrimitive) return PrimitiveTypeToken(type)
      return if (type is GenericArrayType || type is Class<*> && type.isArray) {
        ArrayTypeToken(type)
      } else if (type is WildcardType) {
        WildcardTypeToken(type)
      } else {
        ClassifierTypeToken(type)
      }
    }
  }
}

package unnamed

class ConstantsHolder2
/**
 * 禁止外部初始化
 */
private constructor() : BaseComponent()

// Stand-in for the BRV list library (not served here): the direction a divider is drawn in.
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }

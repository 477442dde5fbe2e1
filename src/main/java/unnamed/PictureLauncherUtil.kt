/*
 * Private-constructor subclass of BaseHelper that declares no members of its own.
 */
package unnamed

class PictureLauncherUtil private constructor() :
    BaseHelper() {


}

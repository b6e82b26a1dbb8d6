/*
 * Lists the two shapes a FocusGuide region can take.
 */
package app.focus

enum class FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}

// Stand-in for the live-class SDK's constants (the SDK's class server is not here).
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType { Student, Teacher, Assistant, Visitor }

    public enum ShapeType { StraightLine, Arrow, DoubleArrow, Rect, RectSolid, Oval, OvalSolid, Triangle, TriangleSolid }
}

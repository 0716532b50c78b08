// Stand-in for CustomPopWindow: the code only declares a field of this type, so the class holds nothing.
package com.example.zhouwei.library;

public class CustomPopWindow {
}

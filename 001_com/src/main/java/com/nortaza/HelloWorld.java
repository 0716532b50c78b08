/*
 * Prints one fixed greeting line to standard output.
 */
package com.nortaza;

public class HelloWorld {
	public static void main(String[] args) {
		System.out.println("Hello World!");
	}
}

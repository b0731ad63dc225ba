// Stand-in for myTarget SDK MenuAction (compile-only).
package com.my.target.common.menu;

public class MenuAction {
}

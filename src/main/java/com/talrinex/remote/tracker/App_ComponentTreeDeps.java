/*
 * An empty final class with no members or annotations.
 */
package com.talrinex.remote.tracker;

public final class App_ComponentTreeDeps {
}

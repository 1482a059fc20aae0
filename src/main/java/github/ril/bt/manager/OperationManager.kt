/*
 * Declares an empty OperationManager class with no members or behavior.
 */
package github.ril.bt.manager

class OperationManager

/*
 * Model for the class-list screen, adding no members to its empty contract.
 */
package com.fensaro.edc.module.apply.sid;

public class SidModel implements SidContract.Model {


}

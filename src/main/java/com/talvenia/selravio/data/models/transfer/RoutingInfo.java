/*
 * Empty base for a beneficiary's routing details; RoutingInfoSepa and RoutingInfoP2P add the
 * actual fields.
 */
package com.talvenia.selravio.data.models.transfer;

public class RoutingInfo
{
}

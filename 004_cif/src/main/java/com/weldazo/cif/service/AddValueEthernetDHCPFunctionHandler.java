package com.weldazo.cif.service;

/**
 * Sends the AddValue DHCP server commands (IADHCP, IADHCPPOOL) named by an InfoBO.
 */
public class AddValueEthernetDHCPFunctionHandler extends AddValueEthernetFunctionHandler
{
}

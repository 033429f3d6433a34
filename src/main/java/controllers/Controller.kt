/*
 * Marker interface for controllers; it declares no members.
 */
package controllers

interface Controller

package de.briritra.tracker;

public final class R
{
}

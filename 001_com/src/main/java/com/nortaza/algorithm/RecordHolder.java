/*
 * Holds the latest processed record, which SmtAlgorithmImpl reads to seed the next prediction; it
 * is null before any.
 */
package com.nortaza.algorithm;

public class RecordHolder
{
  private BloodGlucoseRecord latest;

  public BloodGlucoseRecord getLatest()
  {
    return this.latest;
  }

  public void setLatest(BloodGlucoseRecord latest) {
    this.latest = latest;
  }
}

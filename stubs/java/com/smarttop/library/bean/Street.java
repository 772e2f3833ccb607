// Stand-in for the smarttop address selector (com.smarttop.library, a local fork): the fourth (street) level.
// This fork picks down to the district only, so the listener always gets null for it.
package com.smarttop.library.bean;

public class Street {
}

#!/usr/bin/perl
# Make AAR res/ readable by aapt 1 (Android 10). Edits the copies under the given folder in place:
#  - <macro name="m">v</macro> (aapt2 only): expanded into every @macro/m reference, then dropped
#  - <id name="x"/>            (aapt2 only): rewritten as <item type="id" name="x"/>
#  - a repeated <attr name="x"/> inside one <declare-styleable>: dropped
#  - format="..." on <attr name="android:x"/>: dropped;  <dimen>30%</dimen>: made <item format="fraction">
#  - lines naming android:lStar (API 31, unknown to API 29's framework-res.apk): dropped
use strict; use warnings; use File::Find;
my @files; find(sub { push @files, $File::Find::name if /\.xml$/ }, @ARGV);
my %macro;
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>;
  $macro{$1} = $2 while $s =~ m{<macro name="([^"]+)">(.*?)</macro>}gs;
}
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
  $s =~ s{^[ \t]*<macro name="[^"]+">.*?</macro>[ \t]*\n}{}gms;
  for (1 .. 5) { last unless $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f"}ge; }
  $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  $s =~ s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  $s =~ s{^.*android:lStar.*\n}{}gm;
  # <attr format="..." name="android:x"/> re-declares a framework attr: drop the format
  $s =~ s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")}{<attr$1$2}g;
  $s =~ s{<attr\b([^>]*?\bname="android:[^"]+")\s+format="[^"]*"}{<attr$1}g;
  # <dimen>30%</dimen>: aapt 1 wants fractions declared as such
  $s =~ s{<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  # <dimen>0.12</dimen> (a bare float): aapt 1 wants it as a float item
  $s =~ s{<dimen name="([^"]+)">([-0-9.]+)</dimen>}{<item name="$1" type="dimen" format="float">$2</item>}g;
  # the same <attr name="x"/> twice in one <declare-styleable> (constraintlayout): keep the first
  $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{my %seen; (my $b = $1) =~ s{^[ \t]*<attr\b[^>]*?\bname="([^"]+)"[^>]*/>[ \t]*\n}{$seen{$1}++ ? "" : $&}gme; $b}gse;
  if ($s ne $o) { open my $w, '>', $f or die; print $w $s; }
}

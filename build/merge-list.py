#!/usr/bin/env python3
"""git merge driver for build/not-built.txt: the list only shrinks, so a merge keeps the files
that both sides still leave out. Set up with
  git config merge.not-built.driver "python3 build/merge-list.py %A %B"
"""
import sys

ours, theirs = sys.argv[1], sys.argv[2]
with open(theirs) as f:
    kept = set(f.read().splitlines())
with open(ours) as f:
    lines = [line for line in f.read().splitlines() if line in kept]
with open(ours, "w") as f:
    f.write("".join(line + "\n" for line in lines))

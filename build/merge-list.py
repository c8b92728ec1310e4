#!/usr/bin/env python3
"""git merge driver for build/not-built.txt: a file stays listed when both sides still list it,
or when one side listed it anew (against the merge base). Set up with
  git config merge.not-built.driver "python3 build/merge-list.py %A %B %O"
"""
import sys


def read(path):
    with open(path) as f:
        return f.read().splitlines()


ours, theirs = read(sys.argv[1]), read(sys.argv[2])
# Without the base (%O), only what both sides still list is kept.
base = set(read(sys.argv[3])) if len(sys.argv) > 3 else set(ours) | set(theirs)
theirs_set, ours_set = set(theirs), set(ours)
kept = [line for line in ours if line in theirs_set or line not in base]
kept += [line for line in theirs if line not in ours_set and line not in base]
with open(sys.argv[1], "w") as f:
    f.write("".join(line + "\n" for line in sorted(kept)))
